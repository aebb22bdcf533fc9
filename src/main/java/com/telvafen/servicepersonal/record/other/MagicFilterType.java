/*
 * Names the filter choices available to the recording code, starting with NONE.
 */
package com.telvafen.servicepersonal.record.other;

public enum MagicFilterType {
    NONE, WARM, ANTIQUE, COOL, BRANNAN, FREUD,HEFE,HUDSON,INKWELL,N1977,NASHVILLE
}
