// Stand-in for SVGAPlayer's SVGADynamicEntity (com.opensource.svgaplayer), a renderer not served: the texts and images
// an animation would show in its named slots; none is set by the app.
package com.opensource.svgaplayer;

public class SVGADynamicEntity {
}
