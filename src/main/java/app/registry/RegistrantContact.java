package app.registry;

/**
 * The contact that holds the domain.
 */
public class RegistrantContact extends AbstractContact {
}
