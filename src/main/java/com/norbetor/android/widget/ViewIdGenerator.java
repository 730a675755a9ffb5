package com.norbetor.android.widget;

import android.os.Build;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 产生组件ID的工具类，用于动态生成组件的ID号
 * 
 */
class ViewIdGenerator {
	/** 下一个待分配的组件ID;			*/
	private static AtomicInteger sNextGeneratedId = new AtomicInteger(1);

	/**
	 * 产生组件ID;
	 * @return		返回组件ID号							
	 */
    public static int generateViewId() {
    	// View.generateViewId exists only from API 17; older versions use this local counter.
    	if (Build.VERSION.SDK_INT < 17) {
			for (;;) {
			    final int result = sNextGeneratedId.get();
			    // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
			    int newValue = result + 1;
			    // Wraps to 1 so generated ids stay at or below 0x00ffffff.
			    if (newValue > 0x00ffffff) 
			    	newValue = 1; 
			    // The compare-and-set retry keeps ids unique when several threads call at once.
			    if (sNextGeneratedId.compareAndSet(result, newValue)) {
			        return result;
			    }
			}
    	}
    	return View.generateViewId();
    }
}
