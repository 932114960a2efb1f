package com.hr.deanoffice.bean;

import java.util.LinkedHashMap;

/**
 * The parameters of a request, in the order they are put: name to value (any value is sent as
 * its text).
 */
public class LiMap extends LinkedHashMap<String, Object> {
}
