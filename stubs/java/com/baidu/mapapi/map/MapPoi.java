// Stand-in for the Baidu map SDK's MapPoi: the placeholder map has no POIs, so none is ever delivered.
package com.baidu.mapapi.map;

public class MapPoi {
}
