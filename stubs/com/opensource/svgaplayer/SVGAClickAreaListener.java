// Stand-in for SVGAPlayer's SVGAClickAreaListener (com.opensource.svgaplayer), a renderer not served.
package com.opensource.svgaplayer;

public interface SVGAClickAreaListener {
    void onClick(String clickKey);
}
