/*
 * An IOException subtype that adds nothing but its own type, so it can be caught apart from other
 * IO errors.
 */
package com.telvafen.servicepersonal.base64decoder;

import java.io.IOException;

public class CEStreamExhausted extends IOException {
}
