/*
 * A display string plus a list of organization strings.
 */
package cn.aldevia.estate.api.models.sceneapi;

import java.util.List;

public class SceneActionVideoNoticeIoc {
    public String display;
    public List<String> organizations;
}
