/*
 * Declares an empty singleton with no members or behaviour.
 */
package com.pelrolor.schema

object HashSchema
