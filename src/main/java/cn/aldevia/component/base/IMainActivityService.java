/*
 * Page launch provider that defines a page-tag Bundle key and its first and last tag values.
 */
package cn.aldevia.component.base;

public interface IMainActivityService extends IComponentPageLaunchService {

    String KEY_PAGE_TAG = "KEY_PAGE_TAG";

    String PAGE_TAG_FIRST = "PAGE_FIRST";
    String PAGE_TAG_LAST = "PAGE_LAST";
}
