/*
 * Holds a single code string, serialized under the key code.
 */
package cn.aldevia.estate.api.models.homelinkapi;

public class HomeLinkAuth {
    public String code;
}
