package com.jalladex.persistence.data.cms.basecms

/**
 * A CMS category entry. (Smallest piece the database needs; the CMS part completes it.)
 */
class CmsCategories
