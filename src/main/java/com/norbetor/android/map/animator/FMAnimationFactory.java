/*
 * Keeps a name-keyed registry of FMValueAnimation objects behind the single instance from
 * getFactory(). Create builds and records an animation, get looks one up, and destroy and clear
 * remove entries after calling destroy on them, which stops a running animation and drops its
 * listener.
 */
package com.norbetor.android.map.animator;

import com.norbetor.android.utils.FMLog;

import java.util.HashMap;
import java.util.Set;

/**
 * FMAnimationFactory
 * FMAnimation动画的创建器,内部实现了单例
 */
public class FMAnimationFactory {
	private static FMAnimationFactory instance;
	
	private HashMap<String, FMValueAnimation> animations = new HashMap<String, FMValueAnimation>();

	FMAnimationFactory() {

	}

	public static FMAnimationFactory getFactory() {
		if (instance == null) {
			synchronized (FMAnimationFactory.class) {
				instance = new FMAnimationFactory();
			}
		}

		return instance;
	}

	/**
	 * 创建动画对象
	 * 
	 * @param name 动画名称
	 * @return FMValueAnimation
	 */
	public FMValueAnimation createFMValueAnimation(String name) {
		// Names must be unique: a repeated name throws IllegalArgumentException and leaves the
		// existing animation in place.
		if (animations.containsKey(name)) {
			FMLog.le("FMAnimationFactory#createFMValueAnimation", "already exist the name...");
			throw new IllegalArgumentException("already exist the name...");
		}

        FMValueAnimation animation = new FMValueAnimation(name);
        
        animations.put(name, animation);
        
        return animation;
	}

	/**
	 * 移除动画对象
	 * 
	 * @param name 动画名
	 * @return 移除动画成功之后返回true
	 */
	public boolean destroyFMValueAnimation(String name) {
		// Removing before destroying means an unknown name just returns false.
		FMValueAnimation animation = animations.remove(name);
		
		if (animation == null) {
			return false;
		}
		
		animation.destroy();
		
		return true;
	}
	
	public FMValueAnimation getFMValueAnimation(String name) {
		return animations.get(name);
	}

	/**
	 * This is the map's live key view, so later creates and destroys show through it.
	 */
	public Set<String> visitNames() {
		return animations.keySet();
	}

	/**
	 * 清除全部数值动画，重置FMAnimationFactory
	 */
	public void clear() {
		for(FMValueAnimation animation : animations.values()) {
			animation.destroy();
		}
	
		animations.clear();
	}
}
