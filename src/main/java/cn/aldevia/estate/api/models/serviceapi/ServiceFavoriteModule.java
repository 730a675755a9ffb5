/*
 * One favorite entry: a module id and its position.
 */
package cn.aldevia.estate.api.models.serviceapi;

public class ServiceFavoriteModule {
    public String id;
    public int order;
}
