/*
 * Combines IndexItemEntity and Pinyinable into one searchable type.
 */
package cn.aldevia.base.interfaces;

public interface SearchableEntity extends IndexItemEntity, Pinyinable {

}
