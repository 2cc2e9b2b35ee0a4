/*
 * Raises a handshake state to at least a fixed floor chosen by kind: HasHandshakeKeys for kind 2,
 * HasAppKeys for kind 1, Confirmed for kind 0 and any other kind. A state already at or past the
 * floor is returned unchanged, so applying it never moves a state backwards.
 */
package app.session;

import java.util.function.UnaryOperator;

public final class StateTransformer implements UnaryOperator {
    public final int kind;

    public StateTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object aParamObject) {
        int selector = this.kind;
        switch (selector) {
            case 0: {
                HandshakeState setStatus = (HandshakeState) aParamObject;
                HandshakeState targetState = HandshakeState.Confirmed;
                // Any state that isBefore Confirmed becomes Confirmed; Confirmed itself comes back
                // as it is.
                return setStatus.isBefore(targetState) ? targetState : setStatus;
            }
            case 1: {
                HandshakeState incomingState = (HandshakeState) aParamObject;
                HandshakeState threshold = HandshakeState.HasAppKeys;

                return incomingState.isBefore(threshold) ? threshold : incomingState;
            }
            case 2: {
                HandshakeState incomingState = (HandshakeState) aParamObject;
                HandshakeState threshold = HandshakeState.HasHandshakeKeys;

                return incomingState.isBefore(threshold) ? threshold : incomingState;
            }
            default: {
                HandshakeState incomingState = (HandshakeState) aParamObject;
                HandshakeState threshold = HandshakeState.Confirmed;

                return incomingState.isBefore(threshold) ? threshold : incomingState;
            }
        }
    }
}
