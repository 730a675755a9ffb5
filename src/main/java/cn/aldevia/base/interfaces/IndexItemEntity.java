/*
 * Exposes one item's text content through a single getter.
 */
package cn.aldevia.base.interfaces;

public interface IndexItemEntity {

    String getItemContent();

}
