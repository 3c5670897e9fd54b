package lansatix.util;

import n1.a;

/**
 * Adds no members of its own; everything comes from its parent class.
 */
public class CustomGlide extends a {
}
