/*
 * Holds a scene's code, name, logo, home code and rule list; identity rests on sceneCode alone, so
 * HashSet, HashMap, List.contains and remove match scenes by code whatever their names or rules.
 */
package com.solmeno.id3.sdk.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A scene of a home (areaCode): one rule per device it drives.
 */
public class Scene implements Serializable {
    private static final long serialVersionUID = 5507915542385116036L;
    private String sceneCode;
    private String sceneName;
    private String sceneLogo;
    private String areaCode;
    /**
     * Starts as an empty list so a new scene can take rules at once; the getter hands out this
     * same list, and setSceneRuleList may replace it with null.
     */
    private List<Rule> sceneRuleList = new ArrayList<Rule>();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Scene)) {
            return false;
        }
        // A scene whose code is null equals only itself.
        return sceneCode != null && sceneCode.equals(((Scene) o).sceneCode);
    }

    @Override
    public int hashCode() {
        // A null code hashes to 0, which keeps hashCode consistent with equals, since such a scene
        // equals only itself.
        return sceneCode == null ? 0 : sceneCode.hashCode();
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public String getSceneLogo() {
        return sceneLogo;
    }

    public String getSceneName() {
        return sceneName;
    }

    public List<Rule> getSceneRuleList() {
        return sceneRuleList;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

    public void setSceneLogo(String sceneLogo) {
        this.sceneLogo = sceneLogo;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setSceneRuleList(List<Rule> sceneRuleList) {
        this.sceneRuleList = sceneRuleList;
    }
}
