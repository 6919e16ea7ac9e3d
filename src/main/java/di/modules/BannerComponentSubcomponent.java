package di.modules;

import app.cms.banner.BannerPageComponentViewHolder2;
import app.cms.banner.BannerComponentViewHolder;
import app.banner.BannerPageViewHolder;
import monetization.MonetizationSectionViewHolder;

/**
 * Injects the banner and monetization holders with their view models and the bindings they ask for.
 */
public interface BannerComponentSubcomponent {
    void inject(BannerPageComponentViewHolder2 viewHolder);

    void inject(BannerComponentViewHolder viewHolder);

    void inject(BannerPageViewHolder viewHolder);

    void inject(MonetizationSectionViewHolder viewHolder);
}
