// Stand-in for Firebase (com.google.firebase, not served by the registries here): the entry point
// that the per-product extension properties hang on.
package com.google.firebase

object Firebase
