package cn.aldevia.component.service;

import cn.aldevia.component.base.IFragmentService;

/**
 * Service of the service-page tab fragment.
 */
public interface IServicePageFragmentService extends IFragmentService {
}
