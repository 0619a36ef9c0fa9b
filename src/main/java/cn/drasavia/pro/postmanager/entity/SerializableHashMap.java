package cn.drasavia.pro.postmanager.entity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Carries a parameter map between screens through a Bundle. Every value put in the map must be
 * serializable.
 */
public class SerializableHashMap implements Serializable {

    private HashMap<String, Object> map;

    public HashMap<String, Object> getMap() {
        return map;
    }

    public void setMap(HashMap<String, Object> map) {
        this.map = map;
    }
}
