/*
 * Plain FileProvider subclass; all its behaviour comes from FileProvider.
 */
package cn.aldevia.base.provider;

import androidx.core.content.FileProvider;

public class UpdateFileProvider extends FileProvider {

}
