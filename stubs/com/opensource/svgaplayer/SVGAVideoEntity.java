// Stand-in for SVGAPlayer's SVGAVideoEntity (com.opensource.svgaplayer), a renderer not served: the decoded
// animation, which the SVGAParser stand-in never produces.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
