package dev.brasano.twtracker.net.response

/**
 * Base model
 *
 */
open class TwBaseResponse {
}
