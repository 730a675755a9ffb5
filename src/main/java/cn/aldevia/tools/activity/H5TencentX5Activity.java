/*
 * Empty deprecated class with no fields or methods, extending only Object.
 */
package cn.aldevia.tools.activity;

@Deprecated
public class H5TencentX5Activity {
}
