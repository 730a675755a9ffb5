package cn.aldevia.component.mall;

import cn.aldevia.component.base.IFragmentService;

/**
 * Service of the mall tab fragment.
 */
public abstract class IMallFragmentService implements IFragmentService {
}
