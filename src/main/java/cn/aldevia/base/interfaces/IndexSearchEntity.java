/*
 * Combines the indexablerv library's IndexableEntity with SearchableEntity into one type.
 */
package cn.aldevia.base.interfaces;

import me.yokeyword.indexablerv.IndexableEntity;

public interface IndexSearchEntity extends IndexableEntity, SearchableEntity {

}
