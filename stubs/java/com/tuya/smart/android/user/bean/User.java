// Stand-in for the Tuya user SDK (not served): a signed-in user.
package com.tuya.smart.android.user.bean;

public class User {
}
