/*
 * Holds an integer code and a msg string; an absent code reads as 0.
 */
package cn.aldevia.estate.api.models.homelinkapi;

public class HomeLinkOperationResult {
    public int code;
    public String msg;
}
