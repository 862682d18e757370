package app.registry;

/**
 * A contact with no special role, e.g. the administrative contact of a domain.
 */
public class Contact extends AbstractContact {
}
