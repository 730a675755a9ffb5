/*
 * Fragment provider type with no operations of its own.
 */
package cn.aldevia.component.base;

public interface IMineFragmentService extends IFragmentService {
}
