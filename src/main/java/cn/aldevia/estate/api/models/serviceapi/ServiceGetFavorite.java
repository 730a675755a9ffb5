/*
 * Saved favorites as returned, adding the record's own id to the modify payload.
 */
package cn.aldevia.estate.api.models.serviceapi;

public class ServiceGetFavorite extends ServiceModifyFavorite {
    public String id;
}
