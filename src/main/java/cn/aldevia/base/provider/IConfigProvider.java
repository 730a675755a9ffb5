/*
 * Adds building a list of config items from extra data to a config handler.
 */
package cn.aldevia.base.provider;

import java.util.List;
import java.util.Map;

public interface IConfigProvider<T> extends IConfigHandler<T> {

    List<T> createConfigItems(Map<String, Object> extra);
}
