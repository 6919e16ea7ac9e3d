/*
 * Picks the link a CMS component should open: an enabled external link with non-empty text wins,
 * otherwise the component's own CTA fields are used. Both resolvers are stateless companion
 * functions.
 */
package app.ad.criteo

import android.text.TextUtils
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.basecms.PageComponent

/**
 * Resolves CMS component links with priority: external link > CTA mobile > CTA app.
 */
class ComponentLinkHelper {
    companion object {
        fun resolveComponentLink(component: PageChildComponent): String? {
            if (component.externalLink != null && component.externalLink?.enabled == true && !TextUtils.isEmpty(
                    component.externalLink?.link,
                )
            ) {
                return component.externalLink?.link
            }
            // ctaUrlApp is used only when ctaUrlMobile is null; an empty ctaUrlMobile string is
            // still returned as is.
            return component.ctaUrlMobile ?: component.ctaUrlApp
        }

        fun resolveViewAllLink(component: PageComponent?): String? {
            if (component != null && component.externalLink != null && component.externalLink?.enabled == true && !TextUtils.isEmpty(
                    component.externalLink?.link,
                )
            ) {
                return component.externalLink?.link
            }
            // A null component yields null, and there is no app CTA fallback for the view-all
            // link.
            return component?.viewAllCtaMobile
        }
    }
}
