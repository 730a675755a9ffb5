/*
 * Adds nothing to FileProvider; all of its behaviour is inherited from FileProvider.
 */
package cn.aldevia.base.provider;

import androidx.core.content.FileProvider;

public class XLinkUserFileProvider  extends FileProvider {

}
