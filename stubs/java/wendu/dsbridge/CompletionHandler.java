// Stand-in for DSBridge (not served): hands an async result, or progress, back to the page's JavaScript callback.
package wendu.dsbridge;

/**
 * Unlike DSBridge's CompletionHandler, this stub has no complete() that takes no argument.
 */
public interface CompletionHandler<T> {
    void complete(T retValue);

    void setProgressData(T value);
}
