package app.core.telretia;

import com.google.protobuf.p2_2;

/**
 * Declares nothing itself; DagLinkBuilder implements it on top of p2_2.
 */
public interface DagLinkOrBuilder extends p2_2 {}
