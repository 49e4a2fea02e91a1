package contextprovider

import session.SessionRepository

/**
 * A context provider that also holds the session repository, so the activities it tracks can reach
 * the session. The component hands the repository over once, when it builds it.
 */
interface GatewayHolder {

    var sessionRepository: SessionRepository?
}
