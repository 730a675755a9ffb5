// Stand-in for nekocode RxLifecycle (not served): the lifecycle event a stream is disposed at.
package cn.nekocode.rxlifecycle;

public enum LifecycleEvent {
    DESTROY
}
