// Stand-in for the maker's network library (not served): why a call failed.
package com.bazooka.networklibs.core.network

class NetworkError(val message: String?)
