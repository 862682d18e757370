package app.registry;

/**
 * The technical contact of a domain.
 */
public class TechContact extends AbstractContact {
}
