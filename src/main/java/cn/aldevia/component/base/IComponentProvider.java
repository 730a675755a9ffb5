/*
 * Empty marker type by which ComponentAdapterContract keys and holds component providers.
 */
package cn.aldevia.component.base;

public interface IComponentProvider {
}
