// Stand-in for the maker's base library (com.viterbi.*), which no registry serves: the presenter
// type of the screens' generic signatures. No member of it is called.
package com.viterbi.common.base;

public interface b_2 {
}
