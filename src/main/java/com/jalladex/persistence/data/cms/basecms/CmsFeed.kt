/*
 * Empty open base class with no fields or behavior.
 */
package com.jalladex.persistence.data.cms.basecms

open class CmsFeed(){

}
