/*
 * Fragment provider type with no operations beyond fetching a fragment by tag.
 */
package cn.aldevia.component.base;

public interface IAssistantHouseFragmentService extends IFragmentService {
}
