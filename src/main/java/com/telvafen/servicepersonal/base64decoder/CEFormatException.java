package com.telvafen.servicepersonal.base64decoder;

import java.io.IOException;

/**
 * Subclass of IOException, so existing IOException handlers also catch it.
 */
public class CEFormatException extends IOException {

 /**
   * Constructs an exception object with detail message.
   * @param     s   the detail message
   */

 public CEFormatException(String s) { super(s); }
}
