/*
 * Empty marker type, used as both key and value type in ComponentAdapterContract's page map.
 */
package cn.aldevia.component.display;

public interface IPageDisplay {

}
