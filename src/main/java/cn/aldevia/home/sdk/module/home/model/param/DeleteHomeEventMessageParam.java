/*
 * Holds the id of one home event message to delete.
 */
package cn.aldevia.home.sdk.module.home.model.param;

public class DeleteHomeEventMessageParam {
    public String id;
}
