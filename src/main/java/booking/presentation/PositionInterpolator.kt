package booking.presentation

/**
 * How a marker animation moves a marker between two map positions: along the great circle that
 * joins them. MarkerAnimationListener takes one and works out each frame's position on that circle
 * itself.
 */
class PositionInterpolator
