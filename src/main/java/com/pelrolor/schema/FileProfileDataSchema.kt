/*
 * Empty singleton that names the schema family for file profile data.
 */
package com.pelrolor.schema

object FileProfileDataSchema
