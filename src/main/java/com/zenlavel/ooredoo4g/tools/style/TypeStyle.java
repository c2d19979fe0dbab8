/*
 * Chooses between the normal and bold weights that TypeFace.setOoredoo applies.
 */
package com.zenlavel.ooredoo4g.tools.style;

public enum TypeStyle {
    REGULAR, BOLD
}
